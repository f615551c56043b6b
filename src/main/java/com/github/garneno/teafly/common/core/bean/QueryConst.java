package com.github.garneno.teafly.common.core.bean;

/**
 * 查询常量类
 */
public interface QueryConst {

    /**
     * 所有用户可查
     */
    String ALL = "all";

    /**
     * 仅条件可查的数据
     */
    String ONLY_CONDITION = "onlyCondition";

    /**
     * 仅部门可查
     */
    String ONLY_DEPT = "onlyDept";

}
