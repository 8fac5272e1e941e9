/*
 * A Kotlin suspend lambda that takes a BaseResponse, rebuilds the fragment's theme list from it
 * and refreshes the button binding's list. It never suspends: invokeSuspend runs straight through
 * and returns Unit. invoke builds a fresh copy through create, which stores the response argument,
 * and runs that copy. Each call therefore works on its own response field while sharing the same
 * fragment.
 */
package app.setup.template;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Theme;

import data.network.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lanvirix.android.snapcard.ui.setup.template.SetupTemplateFragment$requestTemplates$1", f = "SetupTemplateFragment.kt", l = {}, m = "invokeSuspend")
public final class RequestTemplatesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create from the lambda's first argument. invokeSuspend reads this field, not its own
    // parameter.
    public Object response;
    public RequestTemplatesCoroutine(SetupTemplateFragment fragment, kotlin.coroutines.Continuation<? super RequestTemplatesCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object obj, @NotNull kotlin.coroutines.Continuation<?> continuation) {
        RequestTemplatesCoroutine coroutine = new RequestTemplatesCoroutine(this.fragment, (kotlin.coroutines.Continuation) continuation);
        coroutine.response = obj;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a BaseResponse, as the cast requires. The Unit passed to invokeSuspend is
        // only the result value that throwOnFailure checks.
        return ((RequestTemplatesCoroutine) (Object) create((BaseResponse) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        
        // Rethrows if the resumed result is a failure; Unit passes through.
        kotlin.ResultKt.throwOnFailure(o);
        BaseResponse baseResponse = (BaseResponse) response;
        Objects.toString(baseResponse);
        // Clearing first means each response replaces the list instead of appending to it.
        fragment.themes.clear();
        // Index 0 always holds an all-null theme: every field at its null default.
        // (the "create your own" tile)
        fragment.themes.add(0, new Theme());
        ArrayList themes = fragment.themes;
        Object data = baseResponse.getData();
        // A null data field leaves only the index-0 entry. Example: data with 3 themes gives a
        // list of 4, and tapped index 1 is the first fetched theme.
        if (data == null) data = CollectionsKt.emptyList();
        // The unchecked cast does not verify element types here; EventItemClickFunction casts each
        // picked item to Theme.
        themes.addAll((List<Theme>) data);
        RecyclerView.Adapter adapter = fragment.getButtonsBinding().recyclerView.getAdapter();
        // A full refresh, because the whole list was replaced. It is skipped if no adapter is
        // attached yet.
        if (adapter != null) adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public final SetupTemplateFragment fragment;
}
