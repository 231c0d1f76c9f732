// Stands in for the document-verification SDK's reject handler (see IxrerexPartHandler): the
// rejected capture can only be retaken.
package com.ixrerex.sdk.handler

import com.ixrerex.sdk.views.IxrerexRejectView

class IxrerexRejectHandler : IxrerexPartHandler<IxrerexRejectView>()
