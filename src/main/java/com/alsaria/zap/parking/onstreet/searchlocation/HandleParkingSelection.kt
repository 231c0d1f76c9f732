/*
 * Routes a chosen street parking spot to one of three outcomes: a search refocus, a location
 * selection or the free-parking sheet.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationAction
import my.setel.client.model.parking.streetparking.StreetParkingData

internal suspend fun SearchParkingOnStreetViewModel.handleParkingSelection(
    data: StreetParkingData,
    viewModel: SearchParkingOnStreetViewModel
) {
    // True when the spot is within operating time or takes early booking; a null flag counts as
    // false, so two nulls give false.
    val canOpenParkingSession = data.isOutOfOperationTime == false ||
            data.isServedForEarlyBooking == true
    val selectedLocation = viewModel.uiState.value.selectedLocation
    // Express parking without a successful page selection returns focus to search rather than
    // selecting the spot.
    if (selectedLocation?.isExpressParking == true &&
        viewModel.pageSelectionSuccess.value != true &&
        canOpenParkingSession
    ) {
        viewModel.emitSearchFocus()
    } else {
        if (canOpenParkingSession) viewModel.onParkingLocationSelected(data.id.orEmpty(), data) else viewModel._events.emit(
            SelectParkingLocationAction.NavigateToFreeParkingBottomSheet(
                data
            )
        )
    }
}
