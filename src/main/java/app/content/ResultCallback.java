package app.content;

public final class ResultCallback implements mg.d_2<ed.a_2> {
    public final GroupPresenter presenter;

    public ResultCallback(GroupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(mg.b_2<ed.a_2> call, Throwable throwable) {
        qd.i_2.e(call, "call");
        qd.i_2.e(throwable, "throwable");
        GroupPresenter.refreshGroups(presenter);
    }

    @Override
    public void b(mg.b_2<ed.a_2> call, mg.z_2<ed.a_2> response) {
        if (CallResponseChecker.check(call, "call", response, "response")) {
            this.presenter.responseHolder = response.b;
        }
        GroupPresenter.refreshGroups(presenter);
    }
}
