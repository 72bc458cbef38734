/*
 * Reloads the home product list on a tap. It clears the fragment's products, shows loading, and
 * requests products for the fragment's stored loan amount, so the reply refills an empty list.
 */
package com.iot.glb.ui.main;

import android.view.View;

import com.iot.glb.net.HttpRequestUtils;

class ChangeProductClickListener implements View.OnClickListener
{
  final MainFragment fragment;

  ChangeProductClickListener(MainFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    this.fragment.products.clear();
    this.fragment.showLoading();
    HttpRequestUtils.loadHomeProductData(this.fragment.loanAmount, this.fragment.context, this.fragment.handler, this.fragment.requestTag);
  }
}
