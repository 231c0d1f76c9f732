/*
 * Lets injection sites ask for the voucher, wallet and transaction interfaces while Dagger
 * supplies the matching repo classes; each implementation needs a constructor binding of its own.
 */
package core;

import com.alsaria.zap.repo.VoucherRepositoryImpl;
import com.alsaria.zap.repo.VouchersRepository;
import com.alsaria.zap.repo.WalletRepository;
import com.alsaria.zap.repo.PaymentTransactionRepoImpl;
import com.alsaria.zap.repo.WalletRepositoryImpl;
import repository.TransactionsRepository;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the voucher, wallet and transaction repositories to their com.alsaria.zap.repo
 * implementations in the singleton graph.
 */
@Module
public abstract class CoreThirdModule {
  private CoreThirdModule() {
  }

  @Binds
  abstract VouchersRepository bindVouchersRepository(VoucherRepositoryImpl impl);

  @Binds
  abstract WalletRepository bindWalletRepository(WalletRepositoryImpl impl);

  /**
   * TransactionsRepository, from the repository package, is answered by
   * PaymentTransactionRepoImpl.
   */
  @Binds
  abstract TransactionsRepository bindTransactionsRepository(PaymentTransactionRepoImpl impl);
}
