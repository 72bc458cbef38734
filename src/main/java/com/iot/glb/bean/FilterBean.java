package com.iot.glb.bean;

/**
 * Product filter conditions, shown by the ShowFilter service and sent to the loanfilter service.
 */
public class FilterBean {

}
