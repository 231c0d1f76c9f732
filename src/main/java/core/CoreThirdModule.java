package core;

import com.alsaria.zap.repo.VoucherRepositoryImpl;
import com.alsaria.zap.repo.VouchersRepository;
import com.alsaria.zap.repo.WalletRepository;
import com.alsaria.zap.repo.WalletRepositoryImpl;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the com.alsaria.zap.repo repositories to their implementations in the singleton graph.
 */
@Module
public abstract class CoreThirdModule {
  private CoreThirdModule() {
  }

  @Binds
  abstract VouchersRepository bindVouchersRepository(VoucherRepositoryImpl impl);

  @Binds
  abstract WalletRepository bindWalletRepository(WalletRepositoryImpl impl);
}
