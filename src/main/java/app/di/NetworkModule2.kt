/*
 * Builds the app's HTTP stack for Dagger: one OkHttp builder recipe, two clients made from it,
 * many Retrofit instances, and the service interfaces created from those Retrofits. Each client
 * starts in provideOkHttpClientBuilder, which sets the shared disk cache, certificate pins, read
 * timeout and a fixed run of interceptors; provideAuthOkHttpClient then appends auth and locale
 * handling plus a token authenticator. Every Retrofit is made by createRetrofit from one config
 * base URL plus a decoded path suffix, and it holds the client only as a dagger.Lazy. API
 * providers then pick a Retrofit by @Named key or take the unqualified one, and that choice fixes
 * the base URL under which the interface's endpoints resolve. The only mutable state is the single
 * Cache kept in httpCache, which every builder reuses.
 */
package app.di

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.manager.SessionManager
import com.alsaria.zap.network.AnalyticsInfoInterceptor
import com.alsaria.zap.network.AuthInterceptor
import network.CacheInterceptor
import com.alsaria.zap.network.HmacInterceptor
import com.alsaria.zap.network.LocaleInterceptor
import com.alsaria.zap.network.LocationInterceptor
import network.NoContentInterceptor
import network.PushpinMockInterceptor
import com.alsaria.zap.network.TokenAuthenticator
import com.alsaria.zap.network.UserAgentInterceptor
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import my.setel.client.api.accounts.AccountsApi
import my.setel.client.api.accounts.BusApi
import my.setel.client.api.accounts.SessionsApi
import my.setel.client.api.assets.AssetsApi
import my.setel.client.api.attributes.AttributesApi
import my.setel.client.api.autoassistance.AutoAssistanceApi
import my.setel.client.api.autocare.AutoCareApi
import my.setel.client.api.blacklist.BlacklistApi
import my.setel.client.api.pelraro.PelraRoApi
import my.setel.client.api.catalogues.CataloguesApi
import my.setel.client.api.circles.CirclesApi
import my.setel.client.api.deals.DealsApi
import my.setel.client.api.download.DownloadFileApi
import my.setel.client.api.ev_charging.EvChargingApi
import my.setel.client.api.ev_charging.EvChargingPublicApi
import my.setel.client.api.experience.ExperienceApi
import my.setel.client.api.external_orders.ExternalOrdersApi
import my.setel.client.api.feedbacks.FeedbacksApi
import my.setel.client.api.fleet.SmartpayApi
import my.setel.client.api.fleet_cards.FleetCardsApi
import my.setel.client.api.fuel_pricing.FuelPricingApi
import my.setel.client.api.fuelsubsidy.FuelSubsidyApi
import my.setel.client.api.fuelsubsidymembers.FuelSubsidyMembersApi
import my.setel.client.api.ipay88.IPay88Api
import my.setel.client.api.loyalty.LoyaltyCardsApi
import my.setel.client.api.loyalty.LoyaltyTransactionsApi
import my.setel.client.api.maintenance.MaintenanceApi
import my.setel.client.api.maintenance.MobileVersionsApi
import my.setel.client.api.membership.MembershipApi
import my.setel.client.api.offers.OffersApi
import my.setel.client.api.onboarding.OnboardingApi
import my.setel.client.api.orders.OrdersApi
import my.setel.client.api.otac.OtacApi
import my.setel.client.api.parking.ParkingApi
import my.setel.client.api.parking.StreetParkingApi
import my.setel.client.api.payments.BudgetsApi
import my.setel.client.api.payments.CheckoutApi
import my.setel.client.api.payments.CreditCardsApi
import my.setel.client.api.payments.DuitNowApi
import my.setel.client.api.payments.DuitNowNadApi
import my.setel.client.api.payments.EWalletsApi
import my.setel.client.api.payments.ExpiryWalletApi
import my.setel.client.api.payments.InvencoOrderApi
import my.setel.client.api.payments.PaymentDunningApi
import my.setel.client.api.payments.PaymentMethodApi
import my.setel.client.api.payments.PaymentOtpApi
import my.setel.client.api.payments.PaymentPurchaseApi
import my.setel.client.api.payments.PaymentTransactionsApi
import my.setel.client.api.payments.ReceiptApi
import my.setel.client.api.payments.SchemeCardApi
import my.setel.client.api.payments.SubWalletApi
import my.setel.client.api.payments.TransactionsApi
import my.setel.client.api.payments.VirtualGiftCardApi
import my.setel.client.api.payments.VouchersApi
import my.setel.client.api.payments.WalletsApi
import my.setel.client.api.places.PlacesApi
import my.setel.client.api.pushpin.PushpinApi
import my.setel.client.api.rewards.BadgesApi
import my.setel.client.api.rewards.GoalsApi
import my.setel.client.api.rewards.MembersApi
import my.setel.client.api.rewards.RewardsTransactionsApi
import my.setel.client.api.setel_web.SetelWebApi
import my.setel.client.api.stations.StationsApi
import my.setel.client.api.store_orders.StoreOrdersApi
import my.setel.client.api.stores.StoresApi
import my.setel.client.api.toll.TollApi
import my.setel.client.api.variables.PubSubApi
import my.setel.client.api.variables.VariablesApi
import my.setel.client.api.vehicle.VehicleApi
import my.setel.client.api.vehicle_activities.VehicleActivitiesApi
import my.setel.client.api.vehicle_directory.VehicleDirectoryApi
import my.setel.client.api.verifications.VerificationApi
import my.setel.client.api.zendesk.ZendeskApi
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import app.codec.StringDecoder
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
open class NetworkModule2 {
    @Provides
    @Singleton
    fun provideFuelPricingApi(@Named("C29") retrofit: Retrofit): FuelPricingApi {
        // create returns a proxy for the interface. createRetrofit does not turn on
        // validateEagerly, so a malformed annotation on an interface method only surfaces when
        // that method is first called, not when this singleton is built.
        return retrofit.create(FuelPricingApi::class.java)
    }

    /**
     * Each Retrofit provider differs only in which config base URL it starts from and which
     * decoded path is appended. The A, B, C, D and E letters in the names match alternate,
     * secondary and default config URLs as used below (auxiliary, alternate, default, secondary,
     * extra). Each is bound under @Named of its letter and number, but for this one: the
     * unqualified Retrofit, taken by the APIs whose factories name no instance.
     */
    @Provides
    @Singleton
    fun provideRetrofitUrlC1(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {
        // This is the unqualified Retrofit. Every API provider below whose Retrofit parameter has
        // no @Named resolves its endpoints under this URL. Because it is a singleton, all of those
        // interfaces share this one instance and its call factory.
        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396498623795991921L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    @Named("D2")
    fun provideRetrofitUrlD2(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {
        // Built like the C providers except for the config accessor. To move a service between
        // hosts, change the accessor here or change the @Named key its API provider asks for.
        return createRetrofit(
            netConfig.secondaryBaseUrl() + StringDecoder.decode(396498439112398193L),
            client,
            converterFactory
        )
    }

    /**
     * C3 has the most consumers in this module: nine API providers, among them accounts, sessions,
     * goals, attributes, receipts and feedbacks. SessionsApi comes from it, and TokenAuthenticator
     * needs SessionsApi, so this Retrofit sits inside the dependency cycle that the Lazy client
     * breaks.
     */
    @Provides
    @Singleton
    @Named("C3")
    fun provideRetrofitUrlC3(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {
        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396501741942248817L),
            client,
            converterFactory
        )
    }

    /**
     * This shares the C29 Retrofit with the fuel pricing and assets APIs, so all three resolve
     * relative paths under the same default-URL suffix.
     */
    @Provides
    @Singleton
    fun provideSetelWebApi(@Named("C29") retrofit: Retrofit): SetelWebApi {
        return retrofit.create(SetelWebApi::class.java)
    }

    /**
     * The account interface uses C3, not the unqualified Retrofit. Changing this qualifier moves
     * every account endpoint to a different base URL at once.
     */
    @Provides
    @Singleton
    fun provideAccountsApi(@Named("C3") retrofit: Retrofit): AccountsApi {
        return retrofit.create(AccountsApi::class.java)
    }

    /**
     * B4 is the only Retrofit in this module built on alternateBaseUrl. Three API providers take
     * it: scheme cards, stations and one payment API from the payments package.
     */
    @Provides
    @Singleton
    @Named("B4")
    fun provideRetrofitUrlB4(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.alternateBaseUrl() + StringDecoder.decode(396492941554259313L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    @Named("C5")
    fun provideRetrofitUrlC5(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396499938055984497L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    fun provideBusApi(retrofit: Retrofit): BusApi {
        return retrofit.create(BusApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C6")
    fun provideRetrofitUrlC6(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396496613751297393L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    @Named("D7")
    fun provideRetrofitUrlD7(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.secondaryBaseUrl() + StringDecoder.decode(396498035385472369L),
            client,
            converterFactory
        )
    }

    /**
     * Both loyalty interfaces, cards here and transactions below, take the unqualified Retrofit,
     * so they share one base URL and one call factory.
     */
    @Provides
    @Singleton
    fun provideLoyaltyCardsApi(retrofit: Retrofit): LoyaltyCardsApi {
        return retrofit.create(LoyaltyCardsApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C8")
    fun provideRetrofitUrlC8(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396502308877931889L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    @Named("C9")
    fun provideRetrofitUrlC9(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396495084742940017L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    fun provideLoyaltyTransactionsApi(retrofit: Retrofit): LoyaltyTransactionsApi {
        return retrofit.create(LoyaltyTransactionsApi::class.java)
    }

    /**
     * Dagger reads only the annotations, so the "provides" prefix on this method and the "provide"
     * prefix elsewhere make no difference to binding.
     */
    @Provides
    @Singleton
    fun providesTollApi(retrofit: Retrofit): TollApi {
        return retrofit.create(TollApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C10")
    fun provideRetrofitUrlC10(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396499581573698929L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    @Named("C11")
    fun provideRetrofitUrlC11(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {
        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396502699719955825L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    fun provideMaintenanceApi(retrofit: Retrofit): MaintenanceApi {
        return retrofit.create(MaintenanceApi::class.java)
    }

    /**
     * The scheme card interface resolves under the alternate config URL via B4, unlike
     * CreditCardsApi below, which takes the unqualified Retrofit.
     */
    @Provides
    @Singleton
    fun provideSchemeCardApi(@Named("B4") retrofit: Retrofit): SchemeCardApi {
        return retrofit.create(SchemeCardApi::class.java)
    }

    @Provides
    @Singleton
    fun provideVerificationApi(retrofit: Retrofit): VerificationApi {
        return retrofit.create(VerificationApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C12")
    fun provideRetrofitUrlC12(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396496437657638257L),
            client,
            converterFactory
        )
    }

    /**
     * Goals and rewards transactions take C3, while BadgesApi and MembersApi from the same rewards
     * package take the unqualified Retrofit. Interfaces from one package can therefore end up on
     * different base URLs.
     */
    @Provides
    @Singleton
    fun provideRewardsTransactionsApi(@Named("C3") retrofit: Retrofit): RewardsTransactionsApi {
        return retrofit.create(RewardsTransactionsApi::class.java)
    }

    @Provides
    @Singleton
    fun provideCreditCardsApi(retrofit: Retrofit): CreditCardsApi {
        return retrofit.create(CreditCardsApi::class.java)
    }

    /**
     * This instance feeds provideTokenAuthenticator. Changing its qualifier changes where the
     * authenticator sends its session calls as well as where ordinary session calls go.
     */
    @Provides
    @Singleton
    fun provideSessionsApi(@Named("C3") retrofit: Retrofit): SessionsApi {
        return retrofit.create(SessionsApi::class.java)
    }

    @Provides
    @Singleton
    @Named("D13")
    fun provideRetrofitUrlD13(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.secondaryBaseUrl() + StringDecoder.decode(396493525669811569L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    fun provideDealsApi(retrofit: Retrofit): DealsApi {
        return retrofit.create(DealsApi::class.java)
    }

    @Provides
    @Singleton
    fun provideCirclesApi(retrofit: Retrofit): CirclesApi {
        return retrofit.create(CirclesApi::class.java)
    }

    @Provides
    @Singleton
    fun provideExpiryWalletApi(retrofit: Retrofit): ExpiryWalletApi {
        return retrofit.create(ExpiryWalletApi::class.java)
    }

    /**
     * The public and non-public EV charging interfaces both take the unqualified Retrofit. Both
     * therefore run on the auth client, and public calls still pass through AuthInterceptor and
     * the authenticator.
     */
    @Provides
    @Singleton
    fun provideEvChargingPublicApi(retrofit: Retrofit): EvChargingPublicApi {
        return retrofit.create(EvChargingPublicApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C14")
    fun provideRetrofitUrlC14(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396503094856947057L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    @Named("C15")
    fun provideRetrofitUrlC15(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396500530761471345L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    @Named("C16")
    fun provideRetrofitUrlC16(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396493121942885745L),
            client,
            converterFactory
        )
    }

    /**
     * Unqualified like VehicleApi and VehicleActivitiesApi further down. All three vehicle-related
     * interfaces share the C1 base URL.
     */
    @Provides
    @Singleton
    fun provideVehicleDirectoryApi(retrofit: Retrofit): VehicleDirectoryApi {
        return retrofit.create(VehicleDirectoryApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C17")
    fun provideRetrofitUrlC17(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396500732624934257L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    fun provideGoalsApi(@Named("C3") retrofit: Retrofit): GoalsApi {
        return retrofit.create(GoalsApi::class.java)
    }

    @Provides
    @Singleton
    fun provideExperienceApi(retrofit: Retrofit): ExperienceApi {
        return retrofit.create(ExperienceApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C18")
    fun provideRetrofitUrlC18(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396497631658546545L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    @Named("C19")
    fun provideRetrofitUrlC19(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396495295196337521L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    fun provideBlacklistApi(retrofit: Retrofit): BlacklistApi {
        return retrofit.create(BlacklistApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C20")
    fun provideRetrofitUrlC20(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396497451269920113L),
            client,
            converterFactory
        )
    }

    /**
     * This is a Gson with default settings: no type adapters, naming policy or null serialisation
     * are configured here.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson {
        return GsonBuilder().create()
    }

    /**
     * GsonConverterFactory.create() with no argument builds its own default Gson. Settings added
     * to provideGson therefore do not reach request or response bodies handled by Retrofit.
     */
    @Provides
    @Singleton
    fun provideGsonConverterFactory(): GsonConverterFactory {
        return GsonConverterFactory.create()
    }

    /**
     * The client arrives as a dagger.Lazy and is only handed to CallFactory, so this method never
     * calls get() on it. Building a Retrofit therefore does not force the OkHttpClient to exist
     * yet. This is what lets the Retrofit behind SessionsApi be created while the client that
     * needs SessionsApi is still being built.
     */
    open fun createRetrofit(
        baseUrl: String,
        client: dagger.Lazy<OkHttpClient>,
        converterFactory: Converter.Factory
    ): Retrofit {
        // Retrofit.Builder.baseUrl throws IllegalArgumentException unless the URL's path ends with
        // "/", so config URL plus decoded suffix must end in a slash. Relative endpoint paths then
        // resolve under that suffix, while a path starting with "/" resolves from the host root
        // and skips it. No call adapter factory is added, so interfaces can use only Retrofit's
        // built-in return types. Any body Retrofit does not convert itself goes through Gson.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(converterFactory)
            .callFactory(CallFactory(client))
            .build()
    }

    /**
     * This is the only unqualified OkHttpClient binding here, and every Retrofit provider takes an
     * unqualified Lazy<OkHttpClient>. As a result, all API traffic created in this module runs
     * through this client.
     */
    @Provides
    @Singleton
    fun provideAuthOkHttpClient(
        builder: OkHttpClient.Builder,
        tokenAuthenticator: TokenAuthenticator,
        context: Context,
        tokenManager: SessionManager
    ): OkHttpClient {
        // These three are appended after the six added by provideOkHttpClientBuilder, so on the
        // way out a request meets them last. On the way back a response meets them first, in
        // reverse order: the mock interceptor, then LocaleInterceptor, then AuthInterceptor.
        builder.addInterceptor(AuthInterceptor(tokenManager))
        builder.addInterceptor(LocaleInterceptor(context))
        builder.addInterceptor(PushpinMockInterceptor())
        // OkHttp calls the authenticator when a response is 401. Returning a request retries with
        // it; returning null hands the 401 back to the caller. Only this client gets an
        // authenticator, so the "locale" client does not react to 401s this way.
        builder.authenticator(tokenAuthenticator)

        // The injected builder is unscoped, so it is fresh for this call. Nothing added here
        // reaches any other client built from the same recipe.
        return builder.build()
    }

    /**
     * This client gets the same base recipe (cache, pins, read timeout and the six interceptors)
     * plus LocaleInterceptor, but no AuthInterceptor and no authenticator. Every Retrofit in this
     * module takes the unqualified client, so none of them uses this one.
     */
    @Provides
    @Singleton
    @Named("locale")
    fun provideLocaleOkHttpClient(
        builder: OkHttpClient.Builder,
        context: Context
    ): OkHttpClient {
        // A new LocaleInterceptor is constructed per client, so the auth and locale clients hold
        // separate instances built from the same Context.
        builder.addInterceptor(LocaleInterceptor(context))
        return builder.build()
    }

    @Provides
    @Singleton
    @Named("C21")
    fun provideRetrofitUrlC21(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396501561553622385L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    fun provideDownloadFileApi(retrofit: Retrofit): DownloadFileApi {
        return retrofit.create(DownloadFileApi::class.java)
    }

    @Provides
    @Singleton
    fun provideDuitNowApi(retrofit: Retrofit): DuitNowApi {
        return retrofit.create(DuitNowApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C22")
    fun provideRetrofitUrlC22(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396495870721955185L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    @Named("C23")
    fun provideRetrofitUrlC23(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396492323078968689L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    @Named("C24")
    fun provideRetrofitUrlC24(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396499766257292657L),
            client,
            converterFactory
        )
    }

    /**
     * C43 is declared further down and is used only by this fleet cards provider in this module.
     * The fleet package's other API, from provideSmartpayApi, takes D42 instead.
     */
    @Provides
    @Singleton
    fun provideFleetCardsApi(@Named("C43") retrofit: Retrofit): FleetCardsApi {
        return retrofit.create(FleetCardsApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C25")
    fun provideRetrofitUrlC25(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {
        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396499392595137905L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    fun providePelraRoApi(retrofit: Retrofit): PelraRoApi {
        return retrofit.create(PelraRoApi::class.java)
    }

    @Provides
    @Singleton
    fun provideMembershipApi(retrofit: Retrofit): MembershipApi {
        return retrofit.create(MembershipApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C26")
    fun provideRetrofitUrlC26(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396501127761925489L),
            client,
            converterFactory
        )
    }

    /**
     * Auto assistance resolves under C39, while AutoCareApi just below takes the unqualified
     * Retrofit. The two similarly named interfaces therefore resolve under different suffixes of
     * the default config URL.
     */
    @Provides
    @Singleton
    fun provideAutoAssistanceApi(@Named("C39") retrofit: Retrofit): AutoAssistanceApi {
        return retrofit.create(AutoAssistanceApi::class.java)
    }

    @Provides
    @Singleton
    fun provideOtacApi(retrofit: Retrofit): OtacApi {
        return retrofit.create(OtacApi::class.java)
    }

    @Provides
    @Singleton
    fun provideAutoCareApi(retrofit: Retrofit): AutoCareApi {
        return retrofit.create(AutoCareApi::class.java)
    }

    @Provides
    @Singleton
    fun provideEvChargingApi(retrofit: Retrofit): EvChargingApi {
        return retrofit.create(EvChargingApi::class.java)
    }

    @Provides
    @Singleton
    fun provideCataloguesApi(retrofit: Retrofit): CataloguesApi {
        return retrofit.create(CataloguesApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C27")
    fun provideRetrofitUrlC27(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396501909445973361L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    fun provideSubWalletApi(retrofit: Retrofit): SubWalletApi {
        return retrofit.create(SubWalletApi::class.java)
    }

    @Provides
    @Singleton
    fun provideAttributesApi(@Named("C3") retrofit: Retrofit): AttributesApi {
        return retrofit.create(AttributesApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C28")
    fun provideRetrofitUrlC28(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396502076949697905L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    @Named("C29")
    fun provideRetrofitUrlC29(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396492563597137265L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    fun provideTransactionsApi(retrofit: Retrofit): TransactionsApi {
        return retrofit.create(TransactionsApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C30")
    fun provideRetrofitUrlC30(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396494131260200305L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    fun provideBudgetsApi(retrofit: Retrofit): BudgetsApi {
        return retrofit.create(BudgetsApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C31")
    fun provideRetrofitUrlC31(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396492769755567473L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    @Named("C32")
    fun provideRetrofitUrlC32(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396500921603495281L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    @Named("C33")
    fun provideRetrofitUrlC33(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396496252974044529L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    fun provideExternalOrdersApi(@Named("C3") retrofit: Retrofit): ExternalOrdersApi {
        return retrofit.create(ExternalOrdersApi::class.java)
    }

    @Provides
    @Singleton
    fun provideReceiptApi(@Named("C3") retrofit: Retrofit): ReceiptApi {
        return retrofit.create(ReceiptApi::class.java)
    }

    @Provides
    @Singleton
    fun provideOnboardingApi(retrofit: Retrofit): OnboardingApi {
        return retrofit.create(OnboardingApi::class.java)
    }

    @Provides
    @Singleton
    fun provideOrdersApi(retrofit: Retrofit): OrdersApi {
        return retrofit.create(OrdersApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C34")
    fun provideRetrofitUrlC34(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396500144214414705L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    @Named("C35")
    fun provideRetrofitUrlC35(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396498254428804465L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    fun provideZendeskApi(retrofit: Retrofit): ZendeskApi {
        return retrofit.create(ZendeskApi::class.java)
    }

    @Provides
    @Singleton
    fun provideTokenAuthenticator(
        context: Context,
        sessionsApi: SessionsApi,
        tokenManager: SessionManager,
        deviceId: String
    ): TokenAuthenticator {
        // Calls made through sessionsApi go out on the same auth client, passing through
        // AuthInterceptor and this authenticator too.
        return TokenAuthenticator(context, sessionsApi, tokenManager, deviceId)
    }

    @Provides
    @Singleton
    @Named("D36")
    fun provideRetrofitUrlD36(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {
        return createRetrofit(
            netConfig.secondaryBaseUrl() + StringDecoder.decode(396493744713143665L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    @Named("C37")
    fun provideRetrofitUrlC37(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {
        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396494513512289649L),
            client,
            converterFactory
        )
    }

    /**
     * The OTP, method, transactions, purchase and dunning interfaces from the payments package all
     * take the unqualified Retrofit.
     */
    @Provides
    @Singleton
    fun providesPaymentOtpApi(retrofit: Retrofit): PaymentOtpApi {
        return retrofit.create(PaymentOtpApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C38")
    fun provideRetrofitUrlC38(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396498804184618353L),
            client,
            converterFactory
        )
    }

    /**
     * This payment API uses B4, so it resolves under alternateBaseUrl together with scheme cards
     * and stations, not under the default URL used by the other payments interfaces.
     */
    @Provides
    @Singleton
    fun providesIPay88Api(@Named("B4") retrofit: Retrofit): IPay88Api {
        return retrofit.create(IPay88Api::class.java)
    }

    /**
     * This order interface in the payments package takes C3, so it resolves alongside accounts and
     * sessions rather than under the unqualified Retrofit like most payments interfaces.
     */
    @Provides
    @Singleton
    fun provideInvencoOrderApi(@Named("C3") retrofit: Retrofit): InvencoOrderApi {
        return retrofit.create(InvencoOrderApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C39")
    fun provideRetrofitUrlC39(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396491734668449137L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    @Named("C40")
    fun provideRetrofitUrlC40(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396501342510290289L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    fun providesParkingApi(retrofit: Retrofit): ParkingApi {
        return retrofit.create(ParkingApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C41")
    fun provideRetrofitUrlC41(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396494900059346289L),
            client,
            converterFactory
        )
    }

    /**
     * Street parking resolves under D42, built on secondaryBaseUrl, while ParkingApi above takes
     * the unqualified Retrofit on the default URL.
     */
    @Provides
    @Singleton
    fun providesStreetParkingApi(@Named("D42") retrofit: Retrofit): StreetParkingApi {
        return retrofit.create(StreetParkingApi::class.java)
    }

    @Provides
    @Singleton
    fun provideVouchersApi(retrofit: Retrofit): VouchersApi {
        return retrofit.create(VouchersApi::class.java)
    }

    @Provides
    @Singleton
    fun provideDuitNowNadApi(retrofit: Retrofit): DuitNowNadApi {
        return retrofit.create(DuitNowNadApi::class.java)
    }

    /**
     * D42 is built on secondaryBaseUrl. Two API providers here take it: street parking and the
     * fleet package's provideSmartpayApi.
     */
    @Provides
    @Singleton
    @Named("D42")
    fun provideRetrofitUrlD42(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.secondaryBaseUrl() + StringDecoder.decode(396502905878386033L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    @Named("C43")
    fun provideRetrofitUrlC43(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396499018932983153L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    fun providePaymentMethodApi(retrofit: Retrofit): PaymentMethodApi {
        return retrofit.create(PaymentMethodApi::class.java)
    }

    /**
     * C37 serves both fuel subsidy interfaces in this module, this one and the members one below,
     * so they always share a base URL.
     */
    @Provides
    @Singleton
    fun provideFuelSubsidyApi(@Named("C37") retrofit: Retrofit): FuelSubsidyApi {
        return retrofit.create(FuelSubsidyApi::class.java)
    }

    @Provides
    @Singleton
    @Named("D44")
    fun provideRetrofitUrlD44(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.secondaryBaseUrl() + StringDecoder.decode(396493323806348657L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    fun provideSetelFuelSubsidyMembersApi(@Named("C37") retrofit: Retrofit): FuelSubsidyMembersApi {
        return retrofit.create(FuelSubsidyMembersApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C45")
    fun provideRetrofitUrlC45(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396500328898008433L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    @Named("C46")
    fun provideRetrofitUrlC46(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396496055405548913L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    fun providePubSubApi(retrofit: Retrofit): PubSubApi {
        return retrofit.create(PubSubApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C47")
    fun provideRetrofitUrlC47(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396503296720409969L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    @Named("C48")
    fun provideRetrofitUrlC48(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396502515036362097L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    fun providePlacesApi(retrofit: Retrofit): PlacesApi {
        return retrofit.create(PlacesApi::class.java)
    }

    /**
     * Assets joins fuel pricing and the web interface on C29. Changing C29's suffix moves all
     * three.
     */
    @Provides
    @Singleton
    fun provideAssetsApi(@Named("C29") retrofit: Retrofit): AssetsApi {
        return retrofit.create(AssetsApi::class.java)
    }

    /**
     * This provider is unscoped, so each OkHttpClient provider receives a new builder and nothing
     * one client adds leaks into another. Each call also gets a newly built CertificatePinner,
     * because its provider is unscoped too. The Cache, however, comes from obtainHttpCache and is
     * shared.
     */
    @Provides
    fun provideOkHttpClientBuilder(
        context: Context,
        netConfig: ApplicationConfig,
        certificatePinner: CertificatePinner,
        locationInterceptor: LocationInterceptor,
        analyticManager: AnalyticManager
    ): OkHttpClient.Builder {
        return OkHttpClient.Builder().apply {
            // 50L * 1024 * 1024 = 52,428,800 bytes, which is 50 MiB. The L makes the product a
            // Long, matching Cache's maxSize parameter. OkHttp evicts stored responses once their
            // total would exceed this.
            val cacheSize: Long = 50L * 1024 * 1024

            // The cache directory sits under context.cacheDir, which Android may clear when
            // storage is low, so cached responses may disappear between runs. Only the first
            // call's directory and size take effect; see obtainHttpCache.
            cache(
                obtainHttpCache(
                    File(
                        context.cacheDir,
                        StringDecoder.decode(396503764871845233L)
                    ),
                    cacheSize
                )
            )

            // A connection to a host listed in the pinner fails with SSLPeerUnverifiedException
            // unless some certificate in the chain matches one of that host's pins. Hosts not
            // listed are not pin-checked.
            certificatePinner(certificatePinner)

            // For example, readTimeoutSeconds() returning 30 lets each socket read wait up to 30
            // seconds. Connect, write and whole-call timeouts stay at OkHttp's defaults because
            // nothing here sets them.
            readTimeout(
                netConfig.readTimeoutSeconds().toLong(),
                TimeUnit.SECONDS
            )

            // Application interceptors run on a request in the order they are added, so
            // HmacInterceptor sees each request first. Headers added later by AuthInterceptor or
            // LocaleInterceptor in provideAuthOkHttpClient are not yet present when it runs.
            addInterceptor(HmacInterceptor())

            // Responses travel back through the interceptors in reverse order. Any change this one
            // makes to a response is seen only by HmacInterceptor before the caller.
            addInterceptor(NoContentInterceptor())

            addInterceptor(UserAgentInterceptor())

            // As an application interceptor, this sees a request before OkHttp's built-in disk
            // cache set above is consulted, and sees the response after that cache has handled it.
            addInterceptor(CacheInterceptor())

            // A new AnalyticsInfoInterceptor is made for each builder, so each client has its own
            // instance wrapping the same injected analyticManager.
            addInterceptor(AnalyticsInfoInterceptor(analyticManager))

            // LocationInterceptor is injected rather than built here, so whether the clients share
            // one instance depends on its own binding's scope. It is the last of the builder's
            // interceptors and runs just before those provideAuthOkHttpClient appends.
            addInterceptor(locationInterceptor)
        }
    }

    /**
     * Holds the one Cache per module instance. It stays null until the first builder is provided
     * and is never cleared here.
     */
    private var httpCache: Cache? = null

    @Synchronized
    private fun obtainHttpCache(directory: File, maxSize: Long): Cache {
        // Example: the first call with (dir, 52,428,800) creates and stores the Cache. Any later
        // call returns that same instance and ignores its own directory and size, even if they
        // differ.
        return httpCache ?: Cache(directory, maxSize).also { httpCache = it }
    }

    /**
     * This provider is unscoped and rebuilds the pinner for each OkHttp builder. The pins are
     * fixed in code, so a server whose certificate chain matches none of them is refused until the
     * values here change.
     */
    @Provides
    fun provideCertificatePinner(): CertificatePinner {
        return CertificatePinner.Builder().apply {
            // Two host patterns, decoded at runtime. Every pin added below applies to both of
            // them.
            val hosts = listOf(
                StringDecoder.decode(396507059111761265L),
                StringDecoder.decode(396507020457055601L)
            )

            // Each host receives the same 13 pins, for 26 entries in total. OkHttp accepts a
            // connection if any one pin for the host matches, so the pins are alternatives, not
            // all required. A pin string not in the "sha256/" or "sha1/" base64 form makes add
            // throw IllegalArgumentException when the builder runs.
            hosts.forEach { host ->
                add(
                    host,
                    StringDecoder.decode(396506977507382641L)
                )
                add(
                    host,
                    StringDecoder.decode(396506754169083249L)
                )
                add(
                    host,
                    StringDecoder.decode(396506530830783857L)
                )
                add(
                    host,
                    StringDecoder.decode(396506307492484465L)
                )
                add(
                    host,
                    StringDecoder.decode(396506084154185073L)
                )
                add(
                    host,
                    StringDecoder.decode(396505860815885681L)
                )
                add(
                    host,
                    StringDecoder.decode(396505637477586289L)
                )
                add(
                    host,
                    StringDecoder.decode(396505414139286897L)
                )
                add(
                    host,
                    StringDecoder.decode(396505190800987505L)
                )
                add(
                    host,
                    StringDecoder.decode(396504967462688113L)
                )
                add(
                    host,
                    StringDecoder.decode(396504744124388721L)
                )
                add(
                    host,
                    StringDecoder.decode(396504520786089329L)
                )
                // This is the thirteenth and last pin per host. The block has no further
                // conditions, so every listed host always gets exactly this set.
                add(
                    host,
                    StringDecoder.decode(396504297447789937L)
                )
            }
        }.build()
    }

    /**
     * Stations resolve under alternateBaseUrl through B4, shared with scheme cards and one payment
     * API.
     */
    @Provides
    @Singleton
    fun provideStationsApi(@Named("B4") retrofit: Retrofit): StationsApi {
        return retrofit.create(StationsApi::class.java)
    }

    /**
     * C38 is used by both store interfaces here, store orders and StoresApi below, so they move
     * together if its suffix changes.
     */
    @Provides
    @Singleton
    fun provideStoreOrdersApi(@Named("C38") retrofit: Retrofit): StoreOrdersApi {
        return retrofit.create(StoreOrdersApi::class.java)
    }

    @Provides
    @Singleton
    fun provideVariablesApi(retrofit: Retrofit): VariablesApi {
        return retrofit.create(VariablesApi::class.java)
    }

    @Provides
    @Singleton
    fun provideOffersApi(retrofit: Retrofit): OffersApi {
        return retrofit.create(OffersApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C49")
    fun provideRetrofitUrlC49(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396499216501478769L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    fun provideWalletsApi(retrofit: Retrofit): WalletsApi {
        return retrofit.create(WalletsApi::class.java)
    }

    @Provides
    @Singleton
    fun providePaymentTransactionsApi(retrofit: Retrofit): PaymentTransactionsApi {
        return retrofit.create(PaymentTransactionsApi::class.java)
    }

    /**
     * Feedbacks use C3, sharing its Retrofit with accounts and sessions rather than with the
     * unqualified Retrofit.
     */
    @Provides
    @Singleton
    fun provideFeedbacksApi(@Named("C3") retrofit: Retrofit): FeedbacksApi {
        return retrofit.create(FeedbacksApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C50")
    fun provideRetrofitUrlC50(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396492129805440369L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    @Named("C51")
    fun provideRetrofitUrlC51(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396497824932074865L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    @Named("D52")
    fun provideRetrofitUrlD52(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.secondaryBaseUrl() + StringDecoder.decode(396497266586326385L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    fun providePushpinApi(retrofit: Retrofit): PushpinApi {
        return retrofit.create(PushpinApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C53")
    fun provideRetrofitUrlC53(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396496845679531377L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    @Named("C54")
    fun provideRetrofitUrlC54(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396493942281639281L),
            client,
            converterFactory
        )
    }

    /**
     * This shares D42 with street parking, so it resolves under secondaryBaseUrl, unlike
     * FleetCardsApi, which uses C43 on the default URL.
     */
    @Provides
    @Singleton
    fun provideSmartpayApi(@Named("D42") retrofit: Retrofit): SmartpayApi {
        return retrofit.create(SmartpayApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C55")
    fun provideRetrofitUrlC55(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396491915057075569L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    @Named("C56")
    fun provideRetrofitUrlC56(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396495484174898545L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    @Named("C57")
    fun provideRetrofitUrlC57(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396497073312798065L),
            client,
            converterFactory
        )
    }

    /**
     * A58 is the only Retrofit in this module built on auxiliaryBaseUrl. No API provider here
     * names it.
     */
    @Provides
    @Singleton
    @Named("A58")
    fun provideRetrofitUrlA58(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.auxiliaryBaseUrl() + StringDecoder.decode(396494333123663217L),
            client,
            converterFactory
        )
    }

    /**
     * E59 is the only Retrofit in this module built on extraBaseUrl. No API provider here names
     * it.
     */
    @Provides
    @Singleton
    @Named("E59")
    fun provideRetrofitUrlE59(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.extraBaseUrl() + StringDecoder.decode(396494685310981489L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    fun provideVehicleApi(retrofit: Retrofit): VehicleApi {
        return retrofit.create(VehicleApi::class.java)
    }

    @Provides
    @Singleton
    fun provideEWalletsApi(retrofit: Retrofit): EWalletsApi {
        return retrofit.create(EWalletsApi::class.java)
    }

    @Provides
    @Singleton
    @Named("C60")
    fun provideRetrofitUrlC60(
        client: dagger.Lazy<OkHttpClient>,
        netConfig: ApplicationConfig,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return createRetrofit(
            netConfig.defaultBaseUrl() + StringDecoder.decode(396495681743394161L),
            client,
            converterFactory
        )
    }

    @Provides
    @Singleton
    fun provideVehicleActivitiesApi(retrofit: Retrofit): VehicleActivitiesApi {
        return retrofit.create(VehicleActivitiesApi::class.java)
    }

    @Provides
    @Singleton
    fun provideMobileVersionsApi(retrofit: Retrofit): MobileVersionsApi {
        return retrofit.create(MobileVersionsApi::class.java)
    }

    @Provides
    @Singleton
    fun provideVirtualGiftCardApi(retrofit: Retrofit): VirtualGiftCardApi {
        return retrofit.create(VirtualGiftCardApi::class.java)
    }

    @Provides
    @Singleton
    fun providePaymentDunningApi(retrofit: Retrofit): PaymentDunningApi {
        return retrofit.create(PaymentDunningApi::class.java)
    }

    @Provides
    @Singleton
    fun providePaymentPurchaseApi(retrofit: Retrofit): PaymentPurchaseApi {
        return retrofit.create(PaymentPurchaseApi::class.java)
    }

    /**
     * Stores use C38, the same instance as store orders, so both resolve under one default-URL
     * suffix.
     */
    @Provides
    @Singleton
    fun provideStoresApi(@Named("C38") retrofit: Retrofit): StoresApi {
        return retrofit.create(StoresApi::class.java)
    }

    @Provides
    @Singleton
    fun provideBadgesApi(retrofit: Retrofit): BadgesApi {
        return retrofit.create(BadgesApi::class.java)
    }

    @Provides
    @Singleton
    fun provideMembersApi(retrofit: Retrofit): MembersApi {
        return retrofit.create(MembersApi::class.java)
    }

    /**
     * Checkout takes the unqualified Retrofit, as do most payments interfaces. Its endpoints
     * resolve under the C1 base URL on the auth client.
     */
    @Provides
    @Singleton
    fun provideCheckoutApi(retrofit: Retrofit): CheckoutApi {
        return retrofit.create(CheckoutApi::class.java)
    }
}
