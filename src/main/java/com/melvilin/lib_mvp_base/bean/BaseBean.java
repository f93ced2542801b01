package com.melvilin.lib_mvp_base.bean;

import java.io.Serializable;

/**********************************************
 * Function: (不添加任何方法)
 *********************************************/
public interface BaseBean extends Serializable {
}
