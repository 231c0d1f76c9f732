/*
 * Serves as a routing step that shows no content of its own and navigates on as soon as it is
 * created. Its navigation arguments choose the target: the store selection screen when
 * showStoreSelection is set, or the catalogue of catalogueId otherwise. Slide animations are added
 * when the trigger is SHOP_ONLY on the selection path, or when isFromHome is set on the catalogue
 * path.
 */
package com.alsaria.zap.shopincar.catalogue

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alsaria.zap.R
import my.setel.client.model.stores.StoreTriggerEventEnum

class ShopInCarRouteFragment : DialogFragment() {

    private val args: ShopInCarRouteFragmentArgs by navArgs()

    /**
     * The lazy values read the nav arguments on first use in onCreate, after the fragment has its
     * arguments.
     */
    private val storeId by lazy { args.catalogueId }
    private val triggerEvent by lazy { args.trigger }
    private val shouldSelectStore by lazy { args.showStoreSelection }
    private val animated by lazy { args.isFromHome }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The selection path passes only the trigger on, so catalogueId is not used there.
        if (shouldSelectStore) {
            when (triggerEvent) {
                // Only SHOP_ONLY gets the bottom slide in and out, and the left and right slides
                // for pop; every other trigger uses the action's own defaults.
                StoreTriggerEventEnum.SHOP_ONLY -> findNavController().navigate(
                    ShopInCarRouteFragmentDirections.actionShopInCarRouteFragmentToShopInCarStoreSelectFragment(triggerEvent),
                    NavOptions.Builder()
                        .setEnterAnim(R.anim.slide_in_bottom)
                        .setExitAnim(R.anim.slide_out_bottom)
                        .setPopEnterAnim(R.anim.slide_in_left)
                        .setPopExitAnim(R.anim.slide_out_right)
                        .build()
                )
                else -> findNavController().navigate(ShopInCarRouteFragmentDirections.actionShopInCarRouteFragmentToShopInCarStoreSelectFragment(triggerEvent))
            }
        } else {
            // isFromHome decides only whether the catalogue opens with the slide animations; the
            // destination and its storeId are the same in both branches.
            if (animated) {
                findNavController().navigate(
                    ShopInCarRouteFragmentDirections.actionShopInCarRouteFragmentToShopInCarStoreCatalogueFragment(storeId),
                    NavOptions.Builder()
                        .setEnterAnim(R.anim.slide_in_bottom)
                        .setExitAnim(R.anim.slide_out_bottom)
                        .setPopEnterAnim(R.anim.slide_in_left)
                        .setPopExitAnim(R.anim.slide_out_right)
                        .build()
                )
            } else {
                findNavController().navigate(ShopInCarRouteFragmentDirections.actionShopInCarRouteFragmentToShopInCarStoreCatalogueFragment(storeId))
            }
        }
    }
}
