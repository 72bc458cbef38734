package com.iot.glb.adapter;

/**
 * Helper the older home screen (HomeActivity) keeps a field of, for its loan texts. The screen
 * never creates or calls it, so it has no members.
 */
public class ItemAdapter {
}
