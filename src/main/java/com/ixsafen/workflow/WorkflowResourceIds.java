package com.ixsafen.workflow;

/**
 * Holds fixed Android resource ids for the workflow screens. Each value must match the id the
 * resource table assigns, or view lookups and inflation will resolve the wrong resource.
 */
public final class WorkflowResourceIds {

    private WorkflowResourceIds() {}

    public static final class ViewIds {
        public static final int fragment_container = 2131363145;
        public static final int progress_circular = 2131364736;
        public static final int subtitle = 2131365196;
        public static final int title = 2131366328;
        public static final int watermark = 2131366576;

        private ViewIds() {}
    }

    public static final class layout {
        public static final int ixsafen_orchestration_fragment = 2131559526;
        public static final int workflow_loading_fragment = 2131559581;

        private layout() {}
    }
}
