package app.dashboard

import app.data.SymptomTextFactory
import app.di.ActionLabel
import app.di.Banner
import app.di.Cta
import app.di.WearingKind
import com.brisatro.myzio.android.R
import provider.LabelResolver

/** The wearing tip's first page: what to do and avoid during the first day. */
class WearingDuringDay1Page(private val banners: List<Banner>) : PlanWithActivities {
    override val image: ActionLabel = WearingKind.WEARING
    override val heading: LabelResolver = SymptomTextFactory.create(LabelResolver.registry, R.string.wearing_during_day1_title)
    override val message: LabelResolver? = null
    override val mainCta: Cta? = null
    override val subCta: Cta? = null
    override fun getActivities(): List<Banner> = banners
}

/** The wearing tip's second page: what to do and avoid after the first day. */
class WearingAfterDay1Page(private val banners: List<Banner>) : PlanWithActivities {
    override val image: ActionLabel = WearingKind.WEARING
    override val heading: LabelResolver = SymptomTextFactory.create(LabelResolver.registry, R.string.wearing_after_day1_title)
    override val message: LabelResolver? = null
    override val mainCta: Cta? = null
    override val subCta: Cta? = null
    override fun getActivities(): List<Banner> = banners
}
