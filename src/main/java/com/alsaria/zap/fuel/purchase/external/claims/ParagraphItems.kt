/*
 * Turns paragraph strings into items numbered from one, so index 0 gets "1."
 */
package com.alsaria.zap.fuel.purchase.external.claims

fun List<String>.toParagraphSimpleItems(): List<ParagraphSimpleItem> {
    return mapIndexed { index, paragraph ->
        ParagraphSimpleItem(
            no = "${index + 1}.",
            terms = paragraph,
        )
    }
}
