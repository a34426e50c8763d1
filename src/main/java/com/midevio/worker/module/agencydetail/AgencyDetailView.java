/*
 * Display contract that receives the loaded agency list, on top of the shared BaseView methods.
 */
package com.midevio.worker.module.agencydetail;

import com.midevio.worker.data.model.Agency;
import com.midevio.worker.module.common.base.BaseView;

import java.util.List;

public interface AgencyDetailView extends BaseView {

      void fillAgencies(List<Agency> agencies);

}
