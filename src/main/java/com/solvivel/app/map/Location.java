package com.solvivel.app.map;

import java.io.Serializable;

/**
 * 搜索结果的位置
 */
public class Location implements Serializable {
}
