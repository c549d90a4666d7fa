package com.elrovio.home.entity;

/**
 * 模块内的一条内容（轮播图、素材）的基类。
 */
public class BaseEntity extends Content {
}
