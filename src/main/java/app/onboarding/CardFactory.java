package app.onboarding;

import app.input.StringUtils;

import app.input.ListFactory;

import app.data.SymptomTextFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.collections.CollectionUtils;

import app.di.ButtonActions;

import provider.LabelResolver;

import app.resources.ScaleCalculator;

import app.text.StringKey;

public final class CardFactory {

    /**
     * Holds exactly five labels, one per getting-started step, in display order.
     */
    public static final List<StringKey> stepLabels = ListFactory.fromArray(new StringKey[] {
            ScaleCalculator.gettingStartedStep1,
            ScaleCalculator.gettingStartedStep2,
            ScaleCalculator.gettingStartedStep3,
            ScaleCalculator.gettingStartedStep4,
            ScaleCalculator.gettingStartedStep5
    });

    /**
     * Builds the five getting-started steps. The loop bound must not exceed the size of
     * stepLabels, or get(index) throws.
     */
    public static final ArrayList buildGettingStartedSteps() {
        ArrayList result = new ArrayList<>(5);
        for (int index = 0; index < 5; index++) {
            // URLs are 1-based. Index 0 gives "application-image01.png" and "step1/step1.m3u8".
            int displayIndex = index + 1;
            result.add(new ContentDetails(
                    StringUtils.concatThree("https://help.example/assets/img/application/application-image0", displayIndex, ".png"),
                    StringUtils.concatFive("https://videos.example/monitor/he/getting_started/step", displayIndex, "/step", displayIndex, ".m3u8"),
                    0,
                    SymptomTextFactory.resolve(LabelResolver.registry, stepLabels.get(index)),
                    4));
        }
        return result;
    }

    /**
     * The title always comes from the registry; the caller-supplied resolver fills the second
     * slot.
     */
    public static final VideoContent buildTitledCard(ContentDetails content, LabelResolver cardTitle) {
        return new VideoContent(SymptomTextFactory.resolve(LabelResolver.registry, ScaleCalculator.gettingStartedCardTitle), cardTitle, ButtonActions.done, ListFactory.singleton(content), 17);
    }

    /**
     * The given items come first and the extra content is appended last.
     */
    public static final VideoContent buildListCard(ContentDetails content, List<ContentDetails> items) {
        LabelResolver.Registry registry = LabelResolver.registry;
        return new VideoContent(SymptomTextFactory.resolve(registry, ScaleCalculator.gettingStartedListTitle), SymptomTextFactory.resolve(registry, ScaleCalculator.gettingStartedListSubtitle), ButtonActions.done, CollectionUtils.concat(items, (Collection) ListFactory.singleton(content)), 17);
    }

    /**
     * The card holds only the single header item.
     */
    public static final VideoContent buildHeaderCard(ContentDetails headerContent) {
        return new VideoContent(SymptomTextFactory.resolve(LabelResolver.registry, ScaleCalculator.gettingStartedHeaderTitle), SymptomTextFactory.resolve(LabelResolver.registry, ScaleCalculator.gettingStartedHeaderSubtitle), ButtonActions.done, ListFactory.singleton(headerContent), 17);
    }
}
