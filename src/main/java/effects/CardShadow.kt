package effects

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

/**
 * The raised-card shadow under a rounded 8dp card (the receipt's top-up card).
 */
fun Modifier.cardShadow(): Modifier = shadow(elevation = 4.dp, shape = RoundedCornerShape(8.dp))
