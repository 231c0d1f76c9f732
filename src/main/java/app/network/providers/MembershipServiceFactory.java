/*
 * Produces a MembershipTierService for Dagger from the membership API, which is its single
 * dependency.
 */
package app.network.providers;

import my.setel.client.api.membership.MembershipApi;

import com.alsaria.zap.network.services.MembershipTierService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembershipServiceFactory implements Factory<MembershipTierService> {
  private final Provider<MembershipApi> membershipApiProvider;

  public MembershipServiceFactory(Provider<MembershipApi> membershipApiProvider) {
    this.membershipApiProvider = membershipApiProvider;
  }

  /**
   * Looks up the API from its provider on every request, then delegates construction.
   */
  @Override
  public MembershipTierService get() {
    return createService(membershipApiProvider.get());
  }

  /**
   * Each invocation constructs a separate MembershipTierService.
   */
  public static MembershipTierService createService(MembershipApi membershipApi) {
    MembershipTierService service = new MembershipTierService(membershipApi);
    return service;
  }
}
