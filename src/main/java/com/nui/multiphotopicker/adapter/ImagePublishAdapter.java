package com.nui.multiphotopicker.adapter;

/**
 * 发布页图片网格的适配器。Dortario_Mian 只把它当作字段类型，没有创建也没有调用它。
 */
public class ImagePublishAdapter {
}
