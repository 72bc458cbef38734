/*
 * Timer task that posts the fragment's modeThird tick to its handler, matching the task
 * startAutoSwitch schedules inline.
 */
package com.iot.glb.ui.main;

import java.util.TimerTask;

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
    this.fragment.handler.sendEmptyMessage(this.fragment.modeThird);
  }
}
