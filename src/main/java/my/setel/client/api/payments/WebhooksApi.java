package my.setel.client.api.payments;

import my.setel.client.model.payments.TopupBankAccountWebhookInputDto;
import my.setel.client.model.payments.TopupCreditCardWebhookInputDto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface WebhooksApi {

  /**
   * The Boolean result is read from the response body. Each top-up type has its own path and input
   * type.
   */
  @Headers({
          "Content-Type:application/json"
  })
  @POST("webhooks/wallets/topup/bank-account")
  Call<Boolean> topupWalletBankAccountWebhook(@Body TopupBankAccountWebhookInputDto topupBankAccountWebhookInputDto);
    
  /**
   * Topup wallet credit card webhook call.
   *
   * @param topupCreditCardWebhookInputDto the topup credit card webhook input dto
   * @return the call
   */

  @Headers({
    "Content-Type:application/json"
  })
  @POST("webhooks/wallets/topup/credit-card")
  Call<Boolean> topupWalletCreditCardWebhook(@Body TopupCreditCardWebhookInputDto topupCreditCardWebhookInputDto);
}
