package com.obdavel.xianyidian.model.event;

/****************************************************
 * 功能说明:筛选事件类型
 ****************************************************/

public class FilterYingYunEvent {
}
