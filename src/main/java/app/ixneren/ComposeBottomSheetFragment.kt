package app.ixneren

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment

/**
 * Bottom sheet whose body is a composable, for its one user,
 * SelectEvStationBottomSheetFragment: the two ids it answers are string resources (they lie in the
 * string range), shown as the sheet's heading and the line under it (guess), above
 * [BottomSheetContent].
 */
abstract class ComposeBottomSheetFragment : BaseBottomSheetFragment() {

    abstract fun getStyleResId(): Int

    abstract fun getThemeResId(): Int

    @Composable
    abstract fun BottomSheetContent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    Column {
                        Text(
                            text = stringResource(getStyleResId()),
                            style = MaterialTheme.typography.titleMedium,
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        )
                        Text(
                            text = stringResource(getThemeResId()),
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.padding(horizontal = 16.dp),
                        )
                        BottomSheetContent()
                    }
                }
            }
        }
}
