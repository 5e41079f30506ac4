package com.dortario.dapter;

/**
 * 发现页横向列表的适配器。Found 只把它当作字段类型，没有创建也没有调用它。
 */
public class JMXAdapter {
}
