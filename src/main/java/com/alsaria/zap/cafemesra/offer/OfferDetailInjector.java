/*
 * Contract the generated component implements to inject CafeMesraOfferDetailFragment.
 */
package com.alsaria.zap.cafemesra.offer;

public interface OfferDetailInjector {
  void injectOfferDetail(CafeMesraOfferDetailFragment fragment);
}
