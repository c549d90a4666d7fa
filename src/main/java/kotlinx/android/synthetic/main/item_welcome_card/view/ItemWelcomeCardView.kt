// The view properties that the Kotlin Android Extensions plug-in would make for layout item_welcome_card.
package kotlinx.android.synthetic.main.item_welcome_card.view

import android.view.View
import androidx.cardview.widget.CardView
import com.elrovio.beautyplus.R

val View.vCvCard: CardView
    get() = findViewById<CardView>(R.id.vCvCard)!!
