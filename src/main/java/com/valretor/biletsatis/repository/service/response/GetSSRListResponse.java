/*
 * Holds a list of SSRSegment entries, each pairing one segment with its SSR list.
 */
package com.valretor.biletsatis.repository.service.response;

import java.util.List;

public class GetSSRListResponse {

    public List<SSRSegment> ssrSegmentList;

}
