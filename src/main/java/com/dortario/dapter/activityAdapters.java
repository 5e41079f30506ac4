package com.dortario.dapter;

/**
 * 活动列表的适配器。Activities 只把它当作字段类型，没有创建也没有调用它。
 */
public class activityAdapters {
}
