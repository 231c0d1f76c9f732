/*
 * Four constants, each carrying a lowercase string in value, e.g. DIESEL holds "diesel".
 */
package my.setel.client.model.payments

enum class SmartPayValidationProductType(val value: String) {

    EV("ev"),

    PX_95("px_95"),

    PX_97("px_97"),

    DIESEL("diesel")
}
