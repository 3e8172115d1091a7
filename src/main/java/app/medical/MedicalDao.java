/*
 * Data access contract for MedicalRecord rows, covering insert, update, delete, full listing,
 * lookup by id, and insert-or-update.
 */
package app.medical;

import java.util.List;

import model.MedicalRecord;

public interface MedicalDao {
    // 插入(若主键存在则覆盖)
    void insert(MedicalRecord rec);

    // 更新(根据主键更新)
    void update(MedicalRecord rec);

    // 删除
    void delete(MedicalRecord rec);

    // 列出所有记录
    List<MedicalRecord> getAll();

    // 可按主键查询
    MedicalRecord getById(int recId);

    // 主键已存在则更新,否则插入
    void upsert(MedicalRecord rec);
}
