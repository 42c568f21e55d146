package com.quadatia.entity;

/**
 * 视频
 */
public class Video {
}
