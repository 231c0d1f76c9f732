package app.network.providers;

import my.setel.client.api.membership.MembershipApi;

import com.alsaria.zap.network.services.MembershipTierService;

import dagger.internal.Factory;

/**
 * Builds a MembershipTierService from the membership API.
 */
public final class MembershipServiceFactory implements Factory<MembershipTierService> {
  /**
   * Every call creates a new instance, and a null argument is passed through unchecked.
   */
  public static MembershipTierService createService(MembershipApi membershipApi) {
    MembershipTierService service = new MembershipTierService(membershipApi);
    return service;
  }
}
