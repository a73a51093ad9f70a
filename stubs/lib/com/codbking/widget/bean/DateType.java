// Replacement for codbking's date picker DateType: which fields the dialog lets the user pick.
package com.codbking.widget.bean;

public enum DateType {
    TYPE_YMDHM
}
