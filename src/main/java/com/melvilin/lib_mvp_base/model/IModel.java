package com.melvilin.lib_mvp_base.model;

import java.io.Serializable;

/**********************************************
 * Function: (不添加任何方法)
 *********************************************/
public interface IModel extends Serializable {
}
