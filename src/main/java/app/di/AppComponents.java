package app.di;

import com.google.android.gms.internal.ads.jq1;

import app.cache.Memoizer;
import app.di2.AppSource;
import app.di2.DialogConfigProvider;
import app.di2.SwitchProvider;
import app.provider.ValueProvider;
import app.repository.RepositoryFactory;
import app.scheduler.Schedulers;

public final class AppComponents {
    public ValueProvider dataSource;
    public ValueProvider schedulerProvider;
    public ValueProvider repository;
    public DialogConfigProvider clockStore;
    public DialogConfigProvider settingsStore;
    public DialogConfigProvider historyStore;
    public DialogConfigProvider verseStore;
    public DialogConfigProvider tasbihStore;
    public DialogConfigProvider duaStore;
    public DialogConfigProvider letterStore;
    public DialogConfigProvider allahNameStore;

    /**
     * Providers are built in dependency order: dataSource has to be assigned before the repository
     * and the stores read it, or they would receive null.
     */
    public AppComponents(AppSource viewModel, jq1 appContext) {
        dataSource = Memoizer.memoize(new SwitchProvider(0, viewModel));
        schedulerProvider = Memoizer.memoize(Schedulers.INSTANCE);
        ValueProvider source = dataSource;
        repository = Memoizer.memoize(new RepositoryFactory(source, 0));
        ValueProvider appSource = dataSource;
        // Every store below wraps this one provider built from dataSource; the stores differ only
        // in their final int argument.
        DialogConfigProvider appContextMembersInjector = new DialogConfigProvider(appContext, appSource, 4);
        tasbihStore = new DialogConfigProvider(appContext, appContextMembersInjector, 8);
        duaStore = new DialogConfigProvider(appContext, appContextMembersInjector, 5);
        letterStore = new DialogConfigProvider(appContext, appContextMembersInjector, 6);
        allahNameStore = new DialogConfigProvider(appContext, appContextMembersInjector, 7);
        historyStore = new DialogConfigProvider(appContext, appContextMembersInjector, 2);
        verseStore = new DialogConfigProvider(appContext, appContextMembersInjector, 3);
        settingsStore = new DialogConfigProvider(appContext, appContextMembersInjector, 1);
        clockStore = new DialogConfigProvider(appContext, appContextMembersInjector, 0);
    }

}
