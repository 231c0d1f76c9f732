/*
 * Holds composable lambdas for BottomSheetMenu as properties of one object, so each lambda is
 * built once when the object initializes and every read returns that same instance. Each property
 * only forwards to a render function in a nested private object, which holds the layout.
 */
package com.dorvobex.core.designsystem.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object BottomSheetMenuSingletons {
    /**
     * Cached lambda for the spacer item in BottomSheetMenu
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        BottomSheetMenuSpacerLambda.renderSpacer(this)
    }
    
    /**
     * Cached lambda rendering a sample BottomSheetMenu content list
     */
    private val contentLambda: @Composable () -> Unit = {
        BottomSheetMenuContentLambda.renderContentList()
    }
    
    /**
     * Private holder for the spacer lambda
     */
    private object BottomSheetMenuSpacerLambda {
        /**
         * Emits a Spacer of 8 dp in both width and height, giving a fixed gap between lazy list
         * items.
         */
        @Composable
        fun renderSpacer(scope: LazyItemScope) {
            Spacer(
                modifier = Modifier
                    .size(8.dp),
            )
        }
    }
    
    /**
     * Private holder for the content list lambda
     */
    private object BottomSheetMenuContentLambda {
        @Composable
        fun renderContentList() {
            // Builds a fixed list of five text entries on every call. Only the third entry sets
            // isDestructive; the others leave it out and get the default of
            // BottomSheetMenuContent.Text.
            BottomSheetMenu(
                list = listOf(
                    BottomSheetMenuContent.Text(
                        text = "Innovate Solutions"
                    ),
                    BottomSheetMenuContent.Text(
                        text = "Uphold Ownership"
                    ),
                    BottomSheetMenuContent.Text(
                        text = "Celebrate Differences",
                        isDestructive = true
                    ),
                    BottomSheetMenuContent.Text(
                        text = "Exercise Teamwork"
                    ),
                    BottomSheetMenuContent.Text(
                        text = "Foster Trust"
                    )
                )
            )
        }
    }
}
