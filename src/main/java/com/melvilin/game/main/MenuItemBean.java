/*
 * Drawer menu entry pairing an icon resource id with display text. toString labels these fields
 * itemName and itemImageId.
 */
package com.melvilin.game.main;

/**
 * 侧滑菜单项
 */

public class MenuItemBean {
    /**
     * 图片
     */
    public int imageResId;
    /**
     * 标题
     */
    public String title;

    public MenuItemBean(int imageResId, String title) {
        this.imageResId = imageResId;
        this.title = title;
    }

    @Override
    public String toString() {
        return "MainLeftItemBean{" +
                "itemName='" + title + '\'' +
                ", itemImageId=" + imageResId +
                '}';
    }
}
