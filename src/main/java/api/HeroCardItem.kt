/*
 * Hero card entry pairing a flow step with shipment delivery and tracking details.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing JSON keys still decode.
 */
@Serializable
@SerialName("com.brisatro.myzio.shared.api.HeroCardItem")
data class HeroCardItem(val type: FlowStep = FlowStep.REGISTER_APPLY, val expectedDeliveryDate: String = "", val trackingURL: String = "", val carrierID: ShippingCarrier? = null)
