/*
 * On a tap, sends the guide statistics ping with reply code 9, then opens the guide screen with
 * category "1" and the fragment's guide URL. The screen opens only once that URL has arrived;
 * while it is empty, the tap sends just the ping.
 */
package com.iot.glb.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.ui.creditcard.CreditGuideActivity;
import com.iot.glb.utils.StatisticsCode;

class GuideClickListener implements View.OnClickListener
{
  final MainFragment fragment;

  GuideClickListener(MainFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    HttpRequestUtils.loadStaticsParamsData(StatisticsCode.Gongnue.getNo(), this.fragment.context, this.fragment.handler, this.fragment.requestTag, 9);
    if (!TextUtils.isEmpty(this.fragment.glUrl))
    {
      Bundle bundle = new Bundle();
      bundle.putString("category", "1");
      bundle.putString("url", this.fragment.glUrl);
      this.fragment.openActivity(CreditGuideActivity.class, bundle);
    }
  }
}
