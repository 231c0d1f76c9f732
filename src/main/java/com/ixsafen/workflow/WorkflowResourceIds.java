/*
 * Re-exposes int resource ids under two nested holder classes, where each field copies the
 * matching field of R.id or R.layout. The private constructors keep the outer class and both
 * holders from being instantiated.
 */
package com.ixsafen.workflow;

public final class WorkflowResourceIds {

    private WorkflowResourceIds() {}

    public static final class ViewIds {
        public static final int fragment_container = R.id.fragment_container;
        public static final int progress_circular = R.id.progress_circular;
        public static final int subtitle = R.id.subtitle;
        public static final int title = R.id.title;
        public static final int watermark = R.id.watermark;

        private ViewIds() {}
    }

    public static final class layout {
        public static final int ixsafen_orchestration_fragment = R.layout.ixsafen_orchestration_fragment;
        public static final int workflow_loading_fragment = R.layout.workflow_loading_fragment;

        private layout() {}
    }
}
