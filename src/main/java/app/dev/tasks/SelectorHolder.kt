package app.dev.tasks

import app.databinding.PagerBinding
import com.garveria.czi.dev.common.activity.DeviceTypeSelectorActivity

/** The type selector's pager and screen, for the prev/next buttons of its pages. */
class SelectorHolder(@JvmField val binding: PagerBinding, @JvmField val activity: DeviceTypeSelectorActivity)
