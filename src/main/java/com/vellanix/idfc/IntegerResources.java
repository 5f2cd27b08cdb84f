package com.vellanix.idfc;

/**
 * Wrapper for integer resources.
 */
public final class IntegerResources {
    public static final int abc_config_activityDefaultDur = 2131361792;
    public static final int abc_config_activityShortDur = 2131361793;
    public static final int cancel_button_image_alpha = 2131361796;
    public static final int config_tooltipAnimTime = 2131361799;
    public static final int status_bar_notification_info_maxnum = 2131361815;
}
