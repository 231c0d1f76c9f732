package com.alsaria.zap.payments.topup;

import kotlin.jvm.functions.Function1;

/**
 * The matchers that the top-up's predicate adapters (CardMatcherPredicate, BoostMatcherPredicate,
 * GrabPayMatcherPredicate and ShopeeMatcherPredicate) test through: each answers the wrapped
 * filter (card, Boost, GrabPay or ShopeePay outage) for the given entry.
 */
public final class PaymentOutcome {
    private PaymentOutcome() {
    }

    public static final class TopupStateLambda {
        private TopupStateLambda() {
        }

        public static boolean matchesCard(Function1 function, Object obj) {
            return (Boolean) function.invoke(obj);
        }

        public static boolean matchesBoost(Function1 function, Object obj) {
            return (Boolean) function.invoke(obj);
        }

        public static boolean matchesGrabPay(Function1 function, Object obj) {
            return (Boolean) function.invoke(obj);
        }

        public static boolean matchesShopee(Function1 function, Object obj) {
            return (Boolean) function.invoke(obj);
        }
    }
}
