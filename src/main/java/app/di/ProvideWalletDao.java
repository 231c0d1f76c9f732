package app.di;

import com.alsaria.zap.db.WalletDao;
import com.alsaria.zap.db.ZapDatabase;

import zc.c_2;
import zc.f_2;

/**
 * The WalletDao comes from DatabaseModule.instance and is tied to the ZapDatabase that is passed
 * in.
 */
public final class ProvideWalletDao implements c_2<WalletDao> {
  public static WalletDao provideWalletDao(ZapDatabase database) {
    return f_2.e(DatabaseModule.instance.provideWalletDao(database));
  }
}
