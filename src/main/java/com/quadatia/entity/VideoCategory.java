package com.quadatia.entity;

/**
 * 视频分类
 */
public class VideoCategory {
}
