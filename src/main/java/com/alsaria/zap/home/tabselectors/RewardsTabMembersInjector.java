/*
 * Field injector for RewardsTabFragment. injectMembers pulls an AccountRepository and a
 * LoyaltyRepository from their providers and passes each to the matching fragment setter.
 */
package com.alsaria.zap.home.tabselectors;

import repository.LoyaltyRepository;

import com.alsaria.zap.repo.AccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardsTabMembersInjector implements MembersInjector<RewardsTabFragment> {
  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<LoyaltyRepository> rewardsManagerProvider;

  public RewardsTabMembersInjector(Provider<AccountRepository> repositoryProvider,
      Provider<LoyaltyRepository> rewardsManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.rewardsManagerProvider = rewardsManagerProvider;
  }

  @Override
  public void injectMembers(RewardsTabFragment instance) {
      // Each call asks the providers again, so whether instances are shared depends on their
      // bindings. The account repository is set before the loyalty repository.
      injectRepository(instance, repositoryProvider.get());
      injectRewardsManager(instance, rewardsManagerProvider.get());
  }

  public static void injectRepository(RewardsTabFragment instance, AccountRepository repository) {
    instance.setAccountRepo(repository);
  }

  public static void injectRewardsManager(RewardsTabFragment instance,
      LoyaltyRepository rewardsManager) {
    instance.setLoyaltyRepo(rewardsManager);
  }
}
