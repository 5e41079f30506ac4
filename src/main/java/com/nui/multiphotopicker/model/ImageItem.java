package com.nui.multiphotopicker.model;

/**
 * 选中的一张图片。XyPl 只把它当作列表的元素类型。
 */
public class ImageItem {
}
