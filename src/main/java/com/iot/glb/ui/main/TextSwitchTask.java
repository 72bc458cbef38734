package com.iot.glb.ui.main;

import android.os.Message;

import java.util.TimerTask;

/**
 * Timer task that posts a tick for rotating the header text.
 */
class TextSwitchTask extends TimerTask
{
  final MainFragment fragment;

  TextSwitchTask(MainFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    Message.obtain();
    // 3 equals modeThird in MainFragment.handleMessage.
    this.fragment.handler.sendEmptyMessage(3);
  }
}
