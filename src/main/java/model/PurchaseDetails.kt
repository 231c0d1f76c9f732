package model

/**
 * A one-tap fuel purchase that waits on a later step (the dashboard keeps it with two flags).
 */
class PurchaseDetails
